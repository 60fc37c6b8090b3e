/*
 * Stand-in for the shop's HTTP server (see ShopServer): the small images it serves itself. Seed
 * data points its images at /img/<name>.png on the stand-in; each is a plain tile whose colour
 * follows from the name. The image captcha is drawn with the code's digits.
 */
package com.welvenor.stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {

    /** 3x5 dot patterns of the digits 0-9, one row of three bits per entry. */
    private static final int[][] DIGITS = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    private Png() {
    }

    /** A 160x160 tile in a colour taken from the name, with a darker frame. */
    static byte[] tile(String name) {
        int hash = name.hashCode();
        int rgb = 0x808080 | (hash & 0x7f7f7f);
        int size = 160;
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean frame = x < 6 || y < 6 || x >= size - 6 || y >= size - 6;
                pixels[y * size + x] = frame ? (rgb >> 1) & 0x7f7f7f : rgb;
            }
        }
        return encode(size, size, pixels);
    }

    /** The digits of code in dark dots on a light ground. */
    static byte[] captcha(String code) {
        int scale = 6;
        int width = (code.length() * 4 + 1) * scale;
        int height = 7 * scale;
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, 0xf2f2f2);
        for (int i = 0; i < code.length(); i++) {
            int[] rows = DIGITS[code.charAt(i) - '0'];
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((rows[row] >> (2 - col) & 1) == 0) {
                        continue;
                    }
                    int left = (1 + i * 4 + col) * scale;
                    int top = (1 + row) * scale;
                    for (int y = top; y < top + scale; y++) {
                        for (int x = left; x < left + scale; x++) {
                            pixels[y * width + x] = 0x303060;
                        }
                    }
                }
            }
        }
        return encode(width, height, pixels);
    }

    private static byte[] encode(int width, int height, int[] pixels) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream deflate = new DeflaterOutputStream(raw);
            for (int y = 0; y < height; y++) {
                deflate.write(0); // no filter
                for (int x = 0; x < width; x++) {
                    int p = pixels[y * width + x];
                    deflate.write(p >> 16 & 0xff);
                    deflate.write(p >> 8 & 0xff);
                    deflate.write(p & 0xff);
                }
            }
            deflate.close();
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0}); // 8 bits, RGB
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
