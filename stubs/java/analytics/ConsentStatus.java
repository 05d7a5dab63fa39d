// Stand-in for the analytics consent sources, each with its one-letter code.
package analytics;

public enum ConsentStatus {
    UNSET('-'), API('0'), MANIFEST('1'), INITIALIZATION('2'), TCF('3');

    public final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}
