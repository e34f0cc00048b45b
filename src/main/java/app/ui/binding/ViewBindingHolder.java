package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.itsxtt.patternlock.PatternLockView;

import common.CombinedFactory;
import common.Module;
import common.ModuleProvider;
import factory.DependencyFactory;
import inject.Provider;
import inject.Providers;
import metadata.MetadataSource;
import phone.MetadataReader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Four constructors reuse the same six Object fields for unrelated contents. state 0 and 1 hold
 * views, 2 holds providers and 3 holds phone-metadata data. Read a field only after checking
 * state, and cast it to what that constructor stored.
 */
public final class ViewBindingHolder {
    // Tells which constructor filled this holder (0 to 3)
    public int state;
    public Object root;
    public Object banner;
    public Object container;
    public Object tertiary;
    public Object store;
    public Object titleView;

    /**
     * Order matters. container is built from root and banner, store from container, tertiary and
     * root, and titleView from store. Each must already be assigned when the next one is built.
     */
    public ViewBindingHolder(Module module) {
        this.state = 2;
        ModuleProvider moduleProvider = new ModuleProvider(module);
        this.root = moduleProvider;
        Provider bannerProvider = Providers.wrap(new DependencyFactory((Provider) moduleProvider, (char[]) null));
        this.banner = bannerProvider;
        this.container = Providers.wrap(new k_2((Provider) this.root, bannerProvider));
        Provider tertiaryProvider = Providers.wrap(new DependencyFactory((Provider) this.root, (byte[]) null));
        this.tertiary = tertiaryProvider;
        Provider storeProvider = Providers.wrap(new CombinedFactory((Provider) this.container, tertiaryProvider, (Provider) this.root, 0));
        this.store = storeProvider;
        this.titleView = Providers.wrap(new DependencyFactory(storeProvider));
    }

    /**
     * store and titleView are ConcurrentHashMaps, so several threads may read and write them
     * without extra locking.
     */
    public ViewBindingHolder(String metadataPath, String alternateFormatsPath, String shortNumberPath, MetadataSource metadataSource) {
        this.state = 3;
        this.store = new ConcurrentHashMap();
        this.titleView = new ConcurrentHashMap();
        this.root = "/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto";
        this.banner = "/io/michaelrocks/libphonenumber/android/data/PhoneNumberAlternateFormatsProto";
        this.container = "/io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto";
        this.tertiary = new MetadataReader(metadataSource);
    }

    public ViewBindingHolder(MetadataSource metadataSource) {
        this("/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto", "/io/michaelrocks/libphonenumber/android/data/PhoneNumberAlternateFormatsProto", "/io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto", metadataSource);
    }

    /**
     * Both branches cast root to ConstraintLayout. This is valid only for state 0 and 1. For state
     * 2 or 3, root holds a ModuleProvider or a String, and the cast throws ClassCastException.
     */
    public final ConstraintLayout getRoot() {
        switch (this.state) {
            case 0:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    /**
     * state 0: tertiary is the button and store is the pattern lock view.
     */
    public ViewBindingHolder(ConstraintLayout constraintLayout, RelativeLayout relativeLayout, AppCompatButton appCompatButton, RelativeLayout relativeLayout2, PatternLockView patternLockView, TextView textView) {
        this.state = 0;
        this.root = constraintLayout;
        this.banner = relativeLayout;
        this.tertiary = appCompatButton;
        this.container = relativeLayout2;
        this.store = patternLockView;
        this.titleView = textView;
    }

    /**
     * state 1: tertiary is an ImageView rather than a button, and titleView is set here too.
     */
    public ViewBindingHolder(ConstraintLayout constraintLayout, RelativeLayout relativeLayout, ImageView imageView, TextView textView, RelativeLayout relativeLayout2, PatternLockView patternLockView) {
        this.state = 1;
        this.root = constraintLayout;
        this.banner = relativeLayout;
        this.tertiary = imageView;
        this.titleView = textView;
        this.container = relativeLayout2;
        this.store = patternLockView;
    }
}
