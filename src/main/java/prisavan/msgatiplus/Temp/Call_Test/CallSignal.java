package prisavan.msgatiplus.Temp.Call_Test;

import serialization.FieldName;

/**
 * The wire keys come from the FieldName annotations, not from the Java field names.
 */
public class CallSignal {
     @FieldName("id_u_received")
     String receivedUserId;
     @FieldName("sdp")
     String sdp;
     @FieldName("type")
     String callType;
}
