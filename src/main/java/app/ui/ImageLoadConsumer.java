/*
 * Takes each Drawable emitted by an RxJava stream and hands it to Glide to display in the
 * ImageView captured at construction.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ImageLoadConsumer implements Consumer {
	public final ImageView imageView;

	public ImageLoadConsumer(ImageView imageView2) {
		this.imageView = imageView2;
	}

	@Override
	public final void accept(Object obj) {
		ImageView imageView2 = this.imageView;
		Drawable drawable = (Drawable) obj;
		Intrinsics.checkNotNullParameter(imageView2, "$imageView");
		Intrinsics.checkNotNull(drawable);
		// A null drawable fails the check above before Glide is reached; Glide.with ties the load
		// to the view's Context.
		Glide.with(imageView2.getContext()).load(drawable).into(imageView2);
	}
}
