// Stand-in for AMap (com.amap.api.services): the answer to a forward geocode, which nothing here asks for.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
