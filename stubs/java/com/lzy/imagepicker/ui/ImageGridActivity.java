// Stand-in for the image picker's grid screen (com.lzy.imagepicker.ui.ImageGridActivity).
// Not the library: a small working replacement, views built in code. It shows the image files
// (.jpg/.jpeg/.png) of the device's pictures folder and camera folder through ImagePicker's image
// loader, lets the user choose up to ImagePicker's select limit (one in single mode), and on "确定"
// returns them as ImagePicker.RESULT_CODE_ITEMS with an ArrayList<ImageItem> under
// ImagePicker.EXTRA_RESULT_ITEMS. In single mode with crop on, the chosen picture is returned as a
// centre crop at the focus aspect, scaled to focus width x height, written as a JPEG to the cache folder.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ImageGridActivity extends Activity {

    private static final int COLUMNS = 3;
    private static final int CHOSEN_COLOR = 0xFF1E88E5;

    private final List<File> images = new ArrayList<File>();
    private final ArrayList<String> chosen = new ArrayList<String>();
    private GridAdapter adapter;
    private int cellSize;
    private int limit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePicker picker = ImagePicker.getInstance();
        limit = picker.isMultiMode() ? Math.max(1, picker.getSelectLimit()) : 1;
        loadImages();

        float density = getResources().getDisplayMetrics().density;
        int spacing = (int) (2 * density);
        cellSize = Math.max(1, (getResources().getDisplayMetrics().widthPixels - spacing * (COLUMNS + 1)) / COLUMNS);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        FrameLayout content = new FrameLayout(this);
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        grid.setHorizontalSpacing(spacing);
        grid.setVerticalSpacing(spacing);
        grid.setPadding(spacing, spacing, spacing, spacing);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        content.addView(grid, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(empty, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        grid.setEmptyView(empty);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(images.get(position).getAbsolutePath());
            }
        });
    }

    /** Image files of the pictures folder and the camera folder, newest first. */
    private void loadImages() {
        // Only the shared pictures folder and its Camera subfolder of DCIM are scanned in this
        // stub. The library instead gathers images through Android's media store, so pictures kept
        // elsewhere on the device are missing here.
        File[] folders = {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        };
        for (File folder : folders) {
            File[] files = folder == null ? null : folder.listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.US);
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    images.add(file);
                }
            }
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                long d = b.lastModified() - a.lastModified();
                return d > 0 ? 1 : d < 0 ? -1 : a.getName().compareTo(b.getName());
            }
        });
    }

    private void choose(String path) {
        if (chosen.remove(path)) {
            adapter.notifyDataSetChanged();
            return;
        }
        if (limit == 1) {
            chosen.clear();
        } else if (chosen.size() >= limit) {
            Toast.makeText(this, "最多选择" + limit + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        chosen.add(path);
        adapter.notifyDataSetChanged();
    }

    /**
     * No crop screen is shown in this stub. In single mode with crop on, confirm crops the picture
     * itself through crop(). The library instead opens its own crop activity before returning.
     */
    private void confirm() {
        if (chosen.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ImagePicker picker = ImagePicker.getInstance();
        ArrayList<ImageItem> items = new ArrayList<ImageItem>();
        for (String path : chosen) {
            ImageItem item = new ImageItem();
            item.path = !picker.isMultiMode() && picker.isCrop()
                    ? crop(path, picker.getFocusWidth(), picker.getFocusHeight()) : path;
            item.name = new File(item.path).getName();
            items.add(item);
        }
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    /** The centre of the picture at the width:height aspect, scaled to width x height, as a JPEG in the cache folder. */
    private String crop(String path, int width, int height) {
        Bitmap picture = BitmapFactory.decodeFile(path);
        int w = Math.min(picture.getWidth(), picture.getHeight() * width / height);
        int h = w * height / width;
        Bitmap centre = Bitmap.createBitmap(picture, (picture.getWidth() - w) / 2, (picture.getHeight() - h) / 2, w, h);
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createScaledBitmap(centre, width, height, true).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return path;
        }
        return file.getAbsolutePath();
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView cell = (ImageView) convertView;
            if (cell == null) {
                cell = new ImageView(ImageGridActivity.this);
                cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int pad = (int) (4 * getResources().getDisplayMetrics().density);
                cell.setPadding(pad, pad, pad, pad);
            }
            File file = images.get(position);
            String path = file.getAbsolutePath();
            boolean isChosen = chosen.contains(path);
            ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this, path, cell);
            cell.setContentDescription(file.getName());
            cell.setActivated(isChosen);
            cell.setBackgroundColor(isChosen ? CHOSEN_COLOR : Color.TRANSPARENT);
            return cell;
        }
    }
}
