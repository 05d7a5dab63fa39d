// Stand-in for a named marker object (kotlinx.coroutines Symbol), found under this obfuscated emoji2 name.
package androidx.emoji2.text;

public final class n_2 {
    public final String symbol;

    public n_2(String symbol, int kind) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
