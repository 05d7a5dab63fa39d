package prisavan.msgatiplus.Temp.Call_Test;

import com.google.gson.annotations.SerializedName;

/**
 * The wire keys come from the SerializedName annotations, not from the Java field names.
 */
public class CallSignal {
     @SerializedName("id_u_received")
     String receivedUserId;
     @SerializedName("sdp")
     String sdp;
     @SerializedName("type")
     String callType;
}
