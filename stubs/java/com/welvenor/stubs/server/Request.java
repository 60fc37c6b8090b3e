/*
 * Stand-in for the shop's HTTP server (see ShopServer): one request as the app's Retrofit
 * interfaces send it. Form fields (application/x-www-form-urlencoded), multipart parts and a JSON
 * body (@Body) are all read into one place, so an endpoint asks for a key the same way whichever
 * form the call used.
 */
package com.welvenor.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Request {

    /** A file sent as a multipart part. */
    static final class Upload {
        final String name;
        final String fileName;
        final String type;
        final byte[] bytes;

        Upload(String name, String fileName, String type, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.type = type;
            this.bytes = bytes;
        }
    }

    final String path;
    final String token;
    final Map<String, List<String>> fields = new LinkedHashMap<>();
    final List<Upload> uploads = new ArrayList<>();
    JsonObject body;

    Request(String path, String query, String contentType, String token, InputStream in) throws IOException {
        this.path = path;
        if (query != null) {
            readForm(query);
        }
        byte[] bytes = readAll(in);
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            readMultipart(bytes, contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.contains("json")) {
            JsonElement json = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            body = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } else if (bytes.length > 0) {
            readForm(new String(bytes, StandardCharsets.UTF_8));
        }
        String t = token != null ? token : str("token");
        this.token = t;
    }

    /** The first value sent under key (also under key[]), or null when the key was not sent. */
    String str(String key) {
        List<String> values = values(key);
        if (!values.isEmpty()) {
            return values.get(0);
        }
        if (body != null && body.has(key) && body.get(key).isJsonPrimitive()) {
            return body.get(key).getAsString();
        }
        return null;
    }

    /** Like str, but an absent or empty value is refused with the given message. */
    String need(String key, String message) {
        String value = str(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal(message);
        }
        return value.trim();
    }

    int num(String key, int fallback) {
        String value = str(key);
        try {
            return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Every value sent under key or key[] (a repeated form field), or a JSON array of strings. */
    List<String> values(String key) {
        List<String> values = fields.get(key);
        if (values == null) {
            values = fields.get(key + "[]");
        }
        if (values == null && body != null && body.has(key) && body.get(key).isJsonArray()) {
            values = new ArrayList<>();
            for (JsonElement e : body.getAsJsonArray(key)) {
                values.add(e.getAsString());
            }
        }
        return values == null ? Collections.<String>emptyList() : values;
    }

    /** The values of key as a JSON array of strings (for image lists kept in the data). */
    JsonArray array(String key) {
        JsonArray array = new JsonArray();
        for (String value : values(key)) {
            array.add(value);
        }
        return array;
    }

    private void readForm(String text) throws UnsupportedEncodingException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            add(key, value);
        }
    }

    private void add(String key, String value) {
        List<String> values = fields.get(key);
        if (values == null) {
            values = new ArrayList<>();
            fields.put(key, values);
        }
        values.add(value);
    }

    /** Splits a multipart body at its boundary; a part with a file name is an upload. */
    private void readMultipart(byte[] bytes, String boundary) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(bytes, mark, 0);
        while (at >= 0) {
            int start = at + mark.length;
            if (start + 2 <= bytes.length && bytes[start] == '-' && bytes[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int next = indexOf(bytes, mark, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(bytes, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(bytes, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // CRLF before the next boundary
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(bytes, contentStart, content, 0, content.length);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName != null) {
                String type = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                uploads.add(new Upload(name, fileName, type, content));
            } else if (name != null) {
                add(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String find = " " + key + "=\"";
        int i = headers.indexOf(find);
        if (i < 0) {
            find = ";" + key + "=\"";
            i = headers.indexOf(find);
        }
        if (i < 0) {
            return null;
        }
        int from = i + find.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] bytes, byte[] find, int from) {
        outer:
        for (int i = from; i <= bytes.length - find.length; i++) {
            for (int j = 0; j < find.length; j++) {
                if (bytes[i + j] != find[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
