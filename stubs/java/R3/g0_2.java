// Stand-in for the measurement preferences (obfuscated R3.g0_2), kept in memory.
package R3;

public class g0_2 {
    public final Flag U = new Flag();
    public final Value Y = new Value();
    public final Value Z = new Value();
    public final Text e0 = new Text();

    public static class Flag {
        private boolean value;

        public void b(boolean v) {
            value = v;
        }

        public boolean a() {
            return value;
        }
    }

    public static class Value {
        public long value;

        public void h(long v) {
            value = v;
        }
    }

    public static class Text {
        public String value;

        public String p() {
            return value;
        }
    }

    // session timed out at this time
    public boolean M(long time) {
        return false;
    }
}
