/*
 * Holds fixed data: one OMX pixel format code paired with its mediastreamer2 format and size, line
 * and chroma line factors, all set once by the constructor.
 */
package com.beldanix.amsip;

class OmxFormatInfo {
	final int omx_format;
	final int mediastreamer2_format;
	final int size_mul;
	final int line_mul;
	final int line_chroma_div;

	OmxFormatInfo(int omx_format, int mediastreamer2_format, int size_mul,
			int line_mul, int line_chroma_div) {
		this.omx_format = omx_format;
		this.mediastreamer2_format = mediastreamer2_format;
		this.size_mul = size_mul;
		this.line_mul = line_mul;
		this.line_chroma_div = line_chroma_div;
	}

};
