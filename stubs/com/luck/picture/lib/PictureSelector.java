/* Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served for the support library): only the members this app calls. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures or videos through the system: {@link PictureSelectionModel#forResult(int)} sends
 * an ACTION_GET_CONTENT request, and the caller's onActivityResult reads the answer with
 * {@link #obtainMultipleResult(Intent)}. A content:// answer is copied into the app's cache
 * ("picture_selector"), so every LocalMedia path is a real file path; a video's is given as its
 * file:// uri from Android Q on.
 */
public final class PictureSelector {

    static final String CACHE_DIR = "picture_selector";
    /** Pictures up to this size are kept as they are instead of being re-encoded. */
    private static final long COMPRESS_IGNORE_BYTES = 100 * 1024;
    private static final int COMPRESS_MAX_SIDE = 1280;
    private static final int COMPRESS_QUALITY = 80;

    /** The last request sent: the answer to it is read without its settings. */
    private static Context sAppContext;
    private static int sMimeType = PictureMimeType.ofImage();
    private static int sMaxSelectNum;
    private static boolean sCompress;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        sAppContext = activity.getApplicationContext();
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        if (fragment.getContext() != null) {
            sAppContext = fragment.getContext().getApplicationContext();
        }
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /**
     * @param mimeType PictureMimeType.ofImage() or ofVideo()
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    Activity getActivity() {
        return activity;
    }

    Fragment getFragment() {
        return fragment;
    }

    static void rememberRequest(int mimeType, int maxSelectNum, boolean compress) {
        sMimeType = mimeType;
        sMaxSelectNum = maxSelectNum;
        sCompress = compress;
    }

    /**
     * The files chosen in answer to the last request: the clip data's uris (several picked) or the
     * data uri (one picked), at most the requested number. Empty when the intent carries none.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // This stub reads the system picker's uris together with the settings kept by
        // rememberRequest. PictureSelector itself reads back the LocalMedia list that its own
        // album screen put into the intent.
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        Context context = appContext();
        for (Uri uri : uris) {
            if (sMaxSelectNum > 0 && result.size() >= sMaxSelectNum) {
                break;
            }
            String path = toFilePath(context, uri, result.size());
            if (path == null) {
                continue;
            }
            String compressPath = null;
            if (sCompress && sMimeType == PictureMimeType.ofImage()) {
                compressPath = compress(context, path);
            }
            if (sMimeType == PictureMimeType.ofVideo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // as the library does from Android Q on, a video's path is a uri (callers resolve it)
                path = Uri.fromFile(new File(path)).toString();
            }
            result.add(new LocalMedia(path, compressPath));
        }
        return result;
    }

    private static Context appContext() {
        if (sAppContext != null) {
            return sAppContext;
        }
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }

    static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String toFilePath(Context context, Uri uri, int index) {
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (scheme == null) {
            String path = uri.getPath();
            return path != null && path.startsWith("/") ? path : null;
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme) || context == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        String name = displayName(resolver, uri);
        String extension = "";
        if (name != null && name.lastIndexOf('.') > 0) {
            extension = name.substring(name.lastIndexOf('.'));
        } else {
            String ext = extensionOfType(resolver, uri);
            if (ext != null) {
                extension = "." + ext;
            }
        }
        File target = new File(cacheDir(context), System.currentTimeMillis() + "_" + index + extension);
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            target.delete();
            return null;
        }
        return target.getAbsolutePath();
    }

    private static String extensionOfType(ContentResolver resolver, Uri uri) {
        try {
            String type = resolver.getType(uri);
            return type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        } catch (Exception e) {
            return null;
        }
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                return column >= 0 ? cursor.getString(column) : null;
            }
        } catch (Exception ignored) {
            // No name: the extension comes from the type.
        }
        return null;
    }

    /**
     * A JPEG copy, at most 1280 px on its longer side, in the cache dir. Small pictures, and
     * files that do not decode, are used as they are.
     */
    private static String compress(Context context, String path) {
        File source = new File(path);
        if (context == null || source.length() <= COMPRESS_IGNORE_BYTES) {
            return path;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        if (longest <= 0) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= COMPRESS_MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        String name = source.getName();
        if (name.lastIndexOf('.') > 0) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        File target = new File(cacheDir(context), "compress_" + System.currentTimeMillis() + "_" + name + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out);
        } catch (Exception e) {
            target.delete();
            return path;
        } finally {
            bitmap.recycle();
        }
        return target.getAbsolutePath();
    }
}
