package com.ixretix.adis.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import com.ixretix.adis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Inflates the layout of every binding class in this package through its own static inflate method,
 * which binds it: a view the binding needs that is missing from the layout, or of another type, fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // layouts only: none of the app's start
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        Context context = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        File dir = new File(getClass().getClassLoader()
                .getResource("com/ixretix/adis/databinding/ActionbarLayoutBinding.class").toURI()).getParentFile();
        TreeSet<String> names = new TreeSet<>();
        for (String f : dir.list()) {
            if (f.endsWith("Binding.class")) names.add(f.substring(0, f.length() - 6));
        }
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> c = Class.forName("com.ixretix.adis.databinding." + name);
            try {
                ViewBinding binding;
                try {
                    Method m = c.getMethod("inflate", LayoutInflater.class);
                    binding = (ViewBinding) m.invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    // <merge> layouts inflate straight into a parent
                    Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = (ViewBinding) m.invoke(null, inflater, new FrameLayout(context));
                }
                assertNotNull(name, binding.getRoot());
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertEquals(135, names.size());
    }
}
