package com.zaldavik.node;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Robolectric runs the @Resetter of its own shadows only, through ShadowProviders
 * (META-INF/services): this one runs ShadowClassUtils.reset() after every test.
 */
public class RouterResetProvider implements ShadowProvider {
    @Override
    public void reset(ClassTracker tracker) {
        try {
            ShadowClassUtils.reset();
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
