package com.talmevan.sharedecorations.utils;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.UpLoadBean;
import com.talmevan.baselib.model.UploadModel;
import com.talmevan.baselib.network.ApiServer;

import java.io.File;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads local files to v2_global/upload as one multipart form, each file in a "file" part. The
 * answer's data.filePath is the server path of the stored file. The returned Observable does not
 * pick a scheduler: callers subscribe on io themselves.
 */
public class FileUploadUtils {

    /**
     * Form field that carries each file.
     */
    public static final String FILE_PART = "file";

    private final ApiServer apiServer;

    public FileUploadUtils(ApiServer apiServer) {
        this.apiServer = apiServer;
    }

    /**
     * Uploads the files (pictures, in practice) in one request. Callers read the result either as
     * UploadModel or as BaseModel&lt;UpLoadBean&gt;; UploadModel is that BaseModel, so one method
     * serves both.
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseModel<UpLoadBean>> Observable<T> uploadMuiltFile(List<File> files) {
        // The cast is not checked at runtime. T should be UploadModel or BaseModel<UpLoadBean>;
        // any other type fails with ClassCastException where items are used.
        Observable<? extends BaseModel<UpLoadBean>> upload = apiServer.uploadVideoInfo(buildBody(files));
        return (Observable<T>) upload;
    }

    /**
     * Uploads a video file (same endpoint as the pictures).
     */
    public Observable<UploadModel> uploadVideo(List<File> files) {
        return apiServer.uploadVideoInfo(buildBody(files));
    }

    private static MultipartBody buildBody(List<File> files) {
        // An empty file list makes build() throw IllegalStateException, because OkHttp needs at
        // least one part. Callers pass at least one file.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            // The file is read from disk when the request is written, not here.
            RequestBody body = RequestBody.create(MediaType.parse(mimeType(file)), file);
            // All parts share the field name, and each keeps its own file name as the filename.
            builder.addFormDataPart(FILE_PART, file.getName(), body);
        }
        return builder.build();
    }

    private static String mimeType(File file) {
        // Locale.ROOT makes "PHOTO.JPG" match under any default locale, including ones with a
        // dotless i.
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (name.endsWith(".gif")) {
            return "image/gif";
        } else if (name.endsWith(".webp")) {
            return "image/webp";
        } else if (name.endsWith(".mp4")) {
            return "video/mp4";
        } else if (name.endsWith(".3gp")) {
            return "video/3gpp";
        }
        // Any extension not listed is sent as a generic byte stream.
        return "application/octet-stream";
    }
}
