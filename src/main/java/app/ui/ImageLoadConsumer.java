package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.util.checks.i_2;
import io.reactivex.functions.Consumer;

public final class ImageLoadConsumer implements Consumer {
	public final ImageView imageView;

	public ImageLoadConsumer(ImageView imageView2) {
		this.imageView = imageView2;
	}

	/**
	 * The value must be a Drawable, or the cast throws; Glide loads it into the stored view.
	 */
	@Override
	public final void accept(Object obj) {
		ImageView imageView2 = this.imageView;
		Drawable drawable = (Drawable) obj;
		i_2.f(imageView2, "$imageView");
		i_2.c(drawable);
		Glide.with(imageView2.getContext()).load(drawable).into(imageView2);
	}
}
