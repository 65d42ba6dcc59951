/*
 * Compresses raw RGB pixel data to ETC1 with Android's encoder and reports the encoded size for
 * given dimensions.
 */
package com.misarel.hellolua.share;

import android.opengl.ETC1;

import java.nio.ByteBuffer;

public class ETCHelper {
    public static byte[] compressETC(byte[] bytedata, int width, int height) {
        int codeSize = ETC1.getEncodedDataSize(width, height);
        byte[] bytes = new byte[codeSize];
        // Input is packed RGB at 3 bytes per pixel with no row padding, matching pixel size 3 and
        // stride 3*width below. A 4×4 image is 48 bytes in and 8 bytes out, one ETC1 block.
        int bufferlen = width * height * 3;
        try {
            ByteBuffer destByteBufferDirect = ByteBuffer.allocateDirect(bufferlen);
            // If bytedata is longer than width*height*3, put throws and the zero-filled array is
            // returned instead of encoded data.
            destByteBufferDirect.put(bytedata);
            destByteBufferDirect.rewind();
            ByteBuffer etcByteBuffer = ByteBuffer.allocateDirect(codeSize);
            ETC1.encodeImage(destByteBufferDirect, width, height, 3, 3 * width, etcByteBuffer);
            etcByteBuffer.rewind();
            etcByteBuffer.get(bytes);
            destByteBufferDirect.clear();
            etcByteBuffer.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return bytes;
    }

    // 获取ETC1压缩后的数据长度
    public static int getEtcLength(int width, int height) {
        int etc_len = 0;

        try {
            etc_len  = ETC1.getEncodedDataSize(width, height);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return  etc_len;
    }


}
