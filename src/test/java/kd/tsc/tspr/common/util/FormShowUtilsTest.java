/*
 * Checks FormShowUtils against the InMemoryFormView and Container stubs. It covers the actions a
 * slide bill queues for the client, the modal view bill and the parameters it caches on each call,
 * and how each flex method rebuilds a panel and fills the form's custom parameters.
 */
package kd.tsc.tspr.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.context.RequestContext;
import kd.bos.form.FormShowParameter;
import kd.bos.form.InMemoryFormView;
import kd.bos.form.ShowType;
import kd.bos.form.container.Container;
import kd.bos.form.container.FlexPanel;
import kd.bos.form.control.Control;
import kd.tsc.tsrbs.common.utils.CacheUtils;

import org.junit.jupiter.api.Test;

class FormShowUtilsTest {

    /**
     * The test reads back what FormShowUtils writes, which works only while CacheUtils hands out
     * the same cache each time.
     */
    private final DistributeSessionlessCache cache = CacheUtils.getDistributeSessionlessCache();

    @Test
    void showSlideBillSendsFormIdToClient() {
        InMemoryFormView view = new InMemoryFormView();
        FormShowUtils.showSlideBill(view, "tspr_slide", null);
        // With null params, two actions are queued in this order, and the second carries the form
        // id as a one-entry map.
        assertEquals(2, view.getClientActions().size());
        assertEquals("setSlideBillFormId", view.getClientActions().get(0).getKey());
        assertEquals("showSlideBill", view.getClientActions().get(1).getKey());
        assertEquals(Collections.singletonMap("formId", "tspr_slide"), view.getClientActions().get(1).getValue());
    }

    @Test
    void showViewBillOpensModalAndCachesParamsPerCall() {
        // A fixed session id makes the cache keys known: one count key, plus one key for each
        // parameter and call number.
        RequestContext.get().setGlobalSessionId("S-view");
        InMemoryFormView view = new InMemoryFormView();
        Map<String, String> params = new HashMap<>();
        params.put("id", "7");
        FormShowUtils.showViewBill(view, "tspr_view", params);
        // The same map is changed between the two calls, so the cached "7" shows that each call
        // stores the value it saw at that moment.
        params.put("id", "8");
        FormShowUtils.showViewBill(view, "tspr_view", params);

        FormShowParameter shown = view.getShownForms().get(0);
        assertEquals("tspr_view", shown.getFormId());
        assertEquals(ShowType.Modal, shown.getOpenStyle().getShowType());
        // Two calls leave the count at "2", and the keys end in the call number: idS-view1 and
        // idS-view2.
        assertEquals("2", cache.get("countS-view"));
        assertEquals("7", cache.get("idS-view1"));
        assertEquals("8", cache.get("idS-view2"));

        FormShowUtils.showViewBill(view, "tspr_view", Collections.emptyMap());
        // Empty params leave the count as it was, so nothing is counted or cached for them.
        assertEquals("2", cache.get("countS-view"));
    }

    /**
     * The panel is reused across calls and still holds exactly two controls, the untouched "other"
     * and one flex panel. So each call removes the old flex panel before it adds its own.
     */
    private static void assertEmbedded(FormShowParameter parameter, Container panel, int grow) {
        assertEquals("tspr_child", parameter.getFormId());
        assertEquals(ShowType.InContainer, parameter.getOpenStyle().getShowType());
        assertEquals("flexkey", parameter.getOpenStyle().getTargetKey());
        assertEquals(2, panel.getControls().size());
        assertEquals("other", panel.getControls().get(0).getKey());
        Control control = panel.getControls().get(1);
        assertEquals("flexkey", control.getKey());
        assertEquals(grow, ((FlexPanel) control).getGrow());
    }

    @Test
    void flexEmbeddingRebuildsThePanel() {
        Container panel = new Container("flexpanelap");
        panel.addControls(Collections.singletonList(new Control("other")));

        // setFormShow gives grow 1, setFlexFormShow with only the key and form gives grow 0, and
        // the variant with an index gives grow 1 again.
        assertEmbedded(FormShowUtils.setFormShow(panel, "flexkey", "tspr_child"), panel, 1);
        assertEmbedded(FormShowUtils.setFlexFormShow(panel, "flexkey", "tspr_child"), panel, 0);
        FormShowParameter parameter = FormShowUtils.setFlexFormShow(panel, "flexkey", "tspr_child", 3);
        assertEmbedded(parameter, panel, 1);
        assertEquals(3, parameter.getCustomParams().get("index"));
        // Only the interviewer-answer variant sets group.
        assertNull(parameter.getCustomParams().get("group"));
        parameter = FormShowUtils.setFlexFormShowInteRverAnswer(panel, "flexkey", "tspr_child", 4, "g1");
        assertEmbedded(parameter, panel, 1);
        assertEquals(4, parameter.getCustomParams().get("index"));
        assertEquals("g1", parameter.getCustomParams().get("group"));
        // Custom params from earlier calls don't carry over, since each call returns a new
        // parameter.
        assertTrue(FormShowUtils.setFormShow(panel, "flexkey", "tspr_child").getCustomParams().isEmpty());
    }
}
