/*
 * Provides a FrameLayout that hosts a single inner button view built for the current size and
 * color scheme. configure stores both values and calls createButton. createButton removes the old
 * child, asks zaz.zaa for a new view and falls back to a zaaa placeholder on
 * RemoteCreatorException. It then adds the view and routes its clicks back to this layout. onClick
 * forwards those clicks to the user's listener with this layout as the source, and setEnabled
 * mirrors state onto the inner view. The constructors read the initial size and scheme from XML
 * attributes.
 */
package app.availability;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.zaaa;
import com.google.android.gms.common.internal.zaz;
import com.google.android.gms.base.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.dynamic.RemoteCreator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class SignInButton extends FrameLayout implements View.OnClickListener {
    /**
     * Color scheme values are 0 light, 1 dark and 2 auto; auto is the default when the XML
     * attribute is absent.
     */
    public static final int COLOR_AUTO = 2;
    public static final int COLOR_DARK = 1;
    public static final int COLOR_LIGHT = 0;
    /**
     * Size values are 0 standard, 1 wide and 2 icon only; standard is the default.
     */
    public static final int SIZE_ICON_ONLY = 2;
    public static final int SIZE_STANDARD = 0;
    public static final int SIZE_WIDE = 1;
    private int buttonSize;
    private int colorScheme;
    /**
     * Replaced on every configure call and set before the constructor returns, which setEnabled
     * relies on.
     */
    private View buttonView;
    @Nullable
    private View.OnClickListener userClickListener = null;

    /**
     * Source-retention annotations for marking int parameters that hold these constants; they do
     * not exist at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ColorScheme {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonSize {
    }

    private final void createButton(Context context) {
        View view = this.buttonView;
        // Removing the old child first keeps exactly one inner button in the layout after repeated
        // configure calls.
        if (view != null) {
            removeView(view);
        }
        try {
            this.buttonView = zaz.zaa(context, this.buttonSize, this.colorScheme);
        } catch (RemoteCreator.RemoteCreatorException e) {
            Log.w("SignInButton", "Sign in button not found, using placeholder instead");
            int size = this.buttonSize;
            int scheme = this.colorScheme;
            zaaa placeholder = new zaaa(context, null);
            placeholder.zaa(context.getResources(), size, scheme);
            this.buttonView = placeholder;
        }
        addView(this.buttonView);
        // A newly built view does not know this layout's state, so it copies the enabled flag, and
        // its listener ties it back to onClick.
        this.buttonView.setEnabled(isEnabled());
        this.buttonView.setOnClickListener(this);
    }

    public final void setColorScheme(int i) {
        configure(this.buttonSize, i);
    }

    @Deprecated
    public final void setScopes(@NonNull Scope[] scopeArr) {
        configure(this.buttonSize, this.colorScheme);
    }

    public final void setButtonSize(int i) {
        configure(i, this.colorScheme);
    }

    /**
     * Every call rebuilds the inner view, even when the values are unchanged, so the enabled state
     * and click routing are applied again through createButton.
     */
    public final void configure(int buttonSize, int colorScheme) {
        this.buttonSize = buttonSize;
        this.colorScheme = colorScheme;
        createButton(getContext());
    }

    @Deprecated
    public final void configureWithScopes(int buttonSize, int colorScheme, @NonNull Scope[] scopeArr) {
        configure(buttonSize, colorScheme);
    }

    @Override
    public final void onClick(@NonNull View view) {
        // The identity check ignores clicks from anything but the current inner view, and the
        // listener receives this layout, so callers see the SignInButton as the clicked view.
        if (this.userClickListener != null && view == this.buttonView) {
            this.userClickListener.onClick(this);
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        super.setEnabled(z);
        this.buttonView.setEnabled(z);
    }

    @Override
    public final void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // The inner view keeps this layout as its listener, so the user listener is reached only
        // through onClick; passing null stops the forwarding.
        this.userClickListener = onClickListener;
        View view = this.buttonView;
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    public SignInButton(@NonNull Context context) {
        this(context, null);
    }

    public SignInButton(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SignInButton(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Reads the attributes with no default style; getInt falls back to 0 (standard) for size
        // and 2 (auto) for scheme.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.SignInButton, 0, 0);
        try {
            this.buttonSize = obtainStyledAttributes.getInt(R.styleable.SignInButton_buttonSize, 0);
            this.colorScheme = obtainStyledAttributes.getInt(R.styleable.SignInButton_colorScheme, 2);
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            obtainStyledAttributes.recycle();
        }
        // Builds the first inner view so that later calls such as setEnabled find it set.
        configure(this.buttonSize, this.colorScheme);
    }
}
