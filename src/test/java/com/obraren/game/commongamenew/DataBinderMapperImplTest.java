/*
 * Checks the app's data binding mapper under Robolectric. The first test inflates every layout in
 * R.layout through DataBindingUtil and skips layouts that have no binding. For each binding it
 * checks that the class name follows the layout name and that the root is the view attached to the
 * parent. The second test checks that a platform layout yields no binding and that one tagged root
 * is refused. It also checks the mapper's dependency mappers in order, id-name lookup and tag
 * lookup.
 */
package com.obraren.game.commongamenew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obraren.game.commongamenew.databinding.FragmentHotDramaBinding;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void eachLayoutInflatesToItsOwnBinding() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        int bound = 0;
        // Reflection over R.layout yields each layout's id; getInt(null) reads the static field.
        for (Field field : R.layout.class.getFields()) {
            FrameLayout parent = new FrameLayout(inflater.getContext());
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), parent, true);
            if (binding == null) {
                continue;
            }
            StringBuilder name = new StringBuilder();
            // Example: fragment_hot_drama becomes FragmentHotDrama, so the binding class must be
            // FragmentHotDramaBindingImpl.
            for (String word : field.getName().split("_")) {
                name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            assertEquals(name + "BindingImpl", binding.getClass().getSimpleName());
            // With attachToParent true, the binding's root must be the parent's first child.
            assertSame(parent.getChildAt(0), binding.getRoot());
            if (binding instanceof FragmentHotDramaBinding) {
                assertNotNull(((FragmentHotDramaBinding) binding).rcyHotDrama);
            }
            bound++;
        }
        // The count is fixed: adding or removing a bound layout changes it.
        assertEquals(45, bound);
    }

    @Test
    public void refusesWhatIsNotTheAppsAndAnswersTheRest() {
        Context context = RuntimeEnvironment.getApplication();
        // A platform layout has no generated binding, so inflate returns null rather than
        // throwing.
        assertNull(DataBindingUtil.inflate(LayoutInflater.from(context), android.R.layout.simple_list_item_1,
                null, false));

        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = new FrameLayout(context);
        root.setTag("layout/fragment_main_0");
        // This bare root, even with the fragment_main tag, must be refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.fragment_main));

        // The order is checked as well as the classes: the base adapters mapper comes first, then
        // the two library mappers, and no others.
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        assertEquals(androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class,
                dependencies.get(0).getClass());
        assertEquals(com.chad.library.DataBinderMapperImpl.class, dependencies.get(1).getClass());
        assertEquals(com.relax.relaxbaseui.DataBinderMapperImpl.class, dependencies.get(2).getClass());
        assertEquals(3, dependencies.size());

        assertEquals(DataBinderMapperImpl.BrIdNames.names.get(0), mapper.convertBrIdToString(0));
        // A null tag maps to layout id 0.
        assertEquals(0, mapper.getLayoutId(null));
    }
}
