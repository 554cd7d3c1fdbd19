package com.example.paidandemo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.paidandemo";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 24;
  public static final String VERSION_NAME = "2.0.6";
  public static final String AUTH_SECRET = "DFfh70zYP5EzzUhvIEXJoDD6zrCoOfKhm/0fNcKCB96A2eSODjYLlOte4uX/6ZmQiSXctYH9RRmtRGYYbEagioker24NIOEOeXz8K5Dsn1xjq/ciKgZ024lsxxW+Zjva1NcCbuKDKbixUyhsWpkW7AWP4PQjFIICYcSmdaQ76xspaQ3ST+ySumxC+ETEWBEeyL3kZdIn5nnaRRjIXJ+E09iQlxOawcxf4gTps79vlYfAOCHLJEir46QR+D68vLFbNK1oT47cX5aQl25RdTWwwz0VMbgdjakqN7R2ixrwPLsJNXI62LorgzvWvD34e3Vg";
}
