/*
 * Declares an empty class with no fields or methods.
 */
package prisavan.msgatiplus.Ads_New;

public class List_ads {
}
