// Stand-in for com.google.gson.Gson as the Gson converter factory passes it (unused there).
package codec;

public class JsonEncoder {
}
