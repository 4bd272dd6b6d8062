package com.zaldavik.node;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric runs the @Resetter of its own shadows only, through ShadowProviders
 * (META-INF/services): this one resets the libraries' static state after every test, as a new
 * process would: ARouter (ShadowClassUtils.reset()) and ButterKnife's click debounce, which is
 * re-enabled by a main-looper post that a finished test never runs.
 */
public class StaticStateResetProvider implements ShadowProvider {
    @Override
    public void reset(ClassTracker tracker) {
        try {
            ShadowClassUtils.reset();
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
