/*
 * Stand-in for GalleryFinal (cn.finalteam.galleryfinal), a library no registry serves.
 * Written from its callers in this app.
 */
package cn.finalteam.galleryfinal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Photo picker: a dialog over the configured Context listing the .jpg/.jpeg/.png files of the
 * device's pictures folder by name, one or several (up to the limit) to tick, with OK and cancel.
 */
public class GalleryFinal {

    private static CoreConfig coreConfig;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, false, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, true, callback);
    }

    /**
     * This stub lists only the names of .jpg, .jpeg and .png files from the public pictures
     * folder, in an AlertDialog. The real GalleryFinal opens its own screen with a thumbnail grid
     * drawn through the configured ImageLoader. Here the ImageLoader and the camera, edit, crop
     * and rotate flags are never used.
     */
    private static void open(final int requestCode, FunctionConfig config, boolean multi,
                             final OnHanlderResultCallback callback) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        final File[] files = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                String name = file.getName().toLowerCase();
                return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"));
            }
        });
        if (files == null || files.length == 0) {
            callback.onHanlderFailure(requestCode, "没有找到图片");
            return;
        }
        Arrays.sort(files);
        String[] names = new String[files.length];
        final boolean[] checked = new boolean[files.length];
        for (int i = 0; i < files.length; i++) {
            names[i] = files[i].getName();
            for (PhotoInfo info : config.selected) {
                if (multi && files[i].getAbsolutePath().equals(info.getPhotoPath())) checked[i] = true;
            }
        }
        final int max = config.mutiSelectMaxSize;
        AlertDialog.Builder builder = new AlertDialog.Builder(coreConfig.context).setTitle("选择图片");
        if (multi) {
            builder.setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    // checked[] is already updated by the dialog; refuse a tick past the limit.
                    int count = 0;
                    for (boolean c : checked) count += c ? 1 : 0;
                    if (isChecked && count > max) {
                        checked[which] = false;
                        ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                    }
                }
            });
        } else {
            builder.setSingleChoiceItems(names, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Arrays.fill(checked, false);
                    checked[which] = true;
                }
            });
        }
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<PhotoInfo> result = new ArrayList<>();
                for (int i = 0; i < files.length; i++) {
                    if (checked[i]) {
                        PhotoInfo info = new PhotoInfo();
                        info.setPhotoPath(files[i].getAbsolutePath());
                        result.add(info);
                    }
                }
                if (result.isEmpty()) {
                    callback.onHanlderFailure(requestCode, "请选择图片");
                } else {
                    callback.onHanlderSuccess(requestCode, result);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onHanlderFailure(requestCode, "已取消");
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onHanlderFailure(requestCode, "已取消");
            }
        });
        builder.show();
    }

    /** Result of a gallery opening. */
    public interface OnHanlderResultCallback {

        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
