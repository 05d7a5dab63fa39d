package app.messages;

import json.JsonName;

/**
 * Both fields are private with no accessors, so code outside this class cannot read or set them.
 */
public class RequestColumns {
    @JsonName("a")
    private int id;
    @JsonName("b")
    private String name;
}
