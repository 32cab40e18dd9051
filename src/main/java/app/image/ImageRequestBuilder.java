package app.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The request manager that {@link GlideHelper} hands out (the class Glide's annotation processor
 * would generate as the app's request manager). Glide creates it through the request manager
 * factory of com.bumptech.glide.GeneratedAppGlideModuleImpl.
 */
public class ImageRequestBuilder extends RequestManager {

    public ImageRequestBuilder(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                               @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
