// Stand-in for retrofit2.Call as the merged call adapters name it.
package api;

public interface Emitter<T> extends retrofit2.Call<T> {
}
