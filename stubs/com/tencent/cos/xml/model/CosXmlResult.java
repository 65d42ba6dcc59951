// Stand-in for the Tencent COS XML SDK (not served by any registry; objects are stored in a local folder).
package com.tencent.cos.xml.model;

/** The result of a successful request. */
public class CosXmlResult {
}
