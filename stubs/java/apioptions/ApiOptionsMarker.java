// Stand-in for the Play services Api.ApiOptions marker.
package apioptions;

public interface ApiOptionsMarker {
}
