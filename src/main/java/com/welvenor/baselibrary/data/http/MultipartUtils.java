package com.welvenor.baselibrary.data.http;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the multipart parts of an upload.
 */
public class MultipartUtils {

    /**
     * The file at this path as the "file" part of a form, or null when there is no such file.
     */
    public static MultipartBody.Part createPart(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}
