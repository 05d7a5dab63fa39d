package prisavan.msgatiplus.User_Section.Models;

/**
 * A placeholder object
*/
public final class Placeholder {
}
