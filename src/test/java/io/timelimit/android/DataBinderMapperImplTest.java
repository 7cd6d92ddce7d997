/*
 * Runs under Robolectric to check the data-binding mapper. Inflating through DataBindingUtil must
 * give each layout its own generated binding class, and getDataBinder must refuse a root view
 * whose tag is missing or names another layout. Layout ids for binding come from BindingIds, while
 * plain inflation uses R.layout. Tags take the form layout/<name>_0.
 */
package io.timelimit.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import app.res.BindingIds;
import databinding.AddItemViewBinding;
import databinding.FragmentDiagnoseConnectionBinding;
import databinding.UpdateViewBinding;
import databinding.ViewSetPasswordBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /**
     * One inflater on the test application context, used by every inflate call in the tests.
     */
    private final LayoutInflater inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext());

    @Test
    public void inflateGivesTheBindingOfEachLayout() {
        ViewDataBinding first = DataBindingUtil.inflate(inflater, BindingIds.add_item_view, null, false);
        assertTrue(first instanceof AddItemViewBinding);
        assertTrue(DataBindingUtil.inflate(inflater, BindingIds.fragment_diagnose_connection, null, false) instanceof FragmentDiagnoseConnectionBinding);
        assertTrue(DataBindingUtil.inflate(inflater, BindingIds.view_set_password, null, false) instanceof ViewSetPasswordBinding);
        // getBinding on the root returns the same instance that inflate created, so a binding is
        // found again from its root view rather than built anew.
        assertSame(first, DataBindingUtil.getBinding(first.getRoot()));
        // bind() finds the layout from the root's tag alone
        View plain = inflater.inflate(R.layout.update_view, null);
        assertTrue(DataBindingUtil.bind(plain) instanceof UpdateViewBinding);
    }

    @Test
    public void rejectsAWrongOrMissingTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(ApplicationProvider.getApplicationContext());
        assertEquals("view must have a tag",
                assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, BindingIds.add_item_view)).getMessage());
        view.setTag("layout/update_view_0");
        // The tag names update_view, so a request for add_item_view throws
        // IllegalArgumentException, and the message quotes both the expected layout and the
        // received tag.
        assertEquals("The tag for add_item_view is invalid. Received: layout/update_view_0",
                assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, BindingIds.add_item_view)).getMessage());
        // A layout id outside the mapper's set (a library layout here) gives null, not an
        // exception, even though the view has a tag.
        assertNull(mapper.getDataBinder(null, view, R.layout.abc_action_menu_layout));
        // getLayoutId maps a tag back to a layout id, and an unknown tag gives 0.
        assertEquals(0, mapper.getLayoutId("layout/nothing_0"));
    }
}
