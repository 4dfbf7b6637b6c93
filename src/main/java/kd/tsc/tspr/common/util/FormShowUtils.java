/*
 * Opens child forms in three ways: as a slide-out bill through client actions, as a modal form, or
 * embedded in a flex panel that is rebuilt inside a container. When parameters are given,
 * paramHandle puts each one into the distributed sessionless cache. The cache key joins the
 * parameter key, the global session id and a per-session counter that goes up on each such call.
 * The embedding helpers only build and return a FormShowParameter, so the caller must still show
 * it.
 */
package kd.tsc.tspr.common.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.context.RequestContext;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IClientViewProxy;
import kd.bos.form.IFormView;
import kd.bos.form.OpenStyle;
import kd.bos.form.ShowType;
import kd.bos.form.container.Container;
import kd.bos.metadata.form.container.FlexPanelAp;
import kd.tsc.tsrbs.common.utils.CacheUtils;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;

public class FormShowUtils {

    /**
     * 侧滑窗口效果 参数保存到分布式缓存中
     */
    public static void showSlideBill(IFormView view, String showFormId, Map<String, String> paramMap) {
        // The same map, which holds only formId, is sent with both client actions;
        // setSlideBillFormId is queued before showSlideBill.
        IClientViewProxy iClientViewProxy = view.getService(IClientViewProxy.class);
        Map<String, Object> map = paramHandle(showFormId,paramMap);
        iClientViewProxy.addAction("setSlideBillFormId", map);
        iClientViewProxy.addAction("showSlideBill", map);
    }

    public static void showViewBill(IFormView view, String showFormId, Map<String, String> paramMap){
        // Called only for its cache side effect; the returned map is discarded, and the form
        // opened below receives no custom parameters.
        paramHandle(showFormId,paramMap);
        FormShowParameter findShowPara = new FormShowParameter();
        OpenStyle openStyle = findShowPara.getOpenStyle();
        findShowPara.setFormId(showFormId);
        // Modal is applied only when the new parameter already has an open style.
        Optional.ofNullable(openStyle).ifPresent(os -> os.setShowType(ShowType.Modal));
        view.showForm(findShowPara);
    }

    /**
     * A null or empty paramMap writes nothing to the cache. Otherwise the counter under "count"
     * plus the session id is read: a missing value becomes "1", and "1" becomes "2". The counter
     * is written back, and each entry is stored under its key plus the session id plus the
     * counter. For example, key "id" on the second call in session S is stored as "idS2".
     */
    private static  Map<String, Object> paramHandle(String showFormId, Map<String, String> paramMap){
        Map<String, Object> map = new HashMap<>();
        map.put("formId", showFormId);
        if(MapUtils.isNotEmpty(paramMap)){
            DistributeSessionlessCache cache = CacheUtils.getDistributeSessionlessCache();
            String count = (String) cache.get("count".concat(RequestContext.get().getGlobalSessionId()));
            if(StringUtils.isEmpty(count)){
                count = String.valueOf(1);
            }else{
                int newCount = Integer.parseInt(count);
                newCount = newCount + 1;
                count = String.valueOf(newCount);
            }
            cache.put("count".concat(RequestContext.get().getGlobalSessionId()),count);
            // The lambda below needs an effectively final copy of the counter.
            String finalCount = count;
            paramMap.forEach((key, value) -> cache.put(key.concat(RequestContext.get().getGlobalSessionId()).concat(finalCount), value));
        }
        return map;
    }

    /**
     * Deleting any control with flexKey before adding a new flex panel means repeated calls
     * replace the panel rather than add duplicates. The returned parameter targets that panel for
     * in-container display.
     */
    public static FormShowParameter setFormShow(Container flexPanel,String flexKey,String formId){
        FlexPanelAp flex = new FlexPanelAp();
        flex.setKey(flexKey);
        flexPanel.deleteControls(flexKey);
        flexPanel.addControls(Collections.singletonList(flex.createControl()));
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId(formId);
        showParameter.getOpenStyle().setShowType(ShowType.InContainer);
        showParameter.getOpenStyle().setTargetKey(flex.getKey());
        return showParameter;
    }

    /**
     * Same as setFormShow, except the new panel's grow factor is set to 0.
     */
    public static FormShowParameter setFlexFormShow(Container flexPanel,String flexKey,String formId){
        FlexPanelAp flex = new FlexPanelAp();
        flex.setKey(flexKey);
        flex.setGrow(0);
        flexPanel.deleteControls(flexKey);
        flexPanel.addControls(Collections.singletonList(flex.createControl()));
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId(formId);
        showParameter.getOpenStyle().setShowType(ShowType.InContainer);
        showParameter.getOpenStyle().setTargetKey(flex.getKey());
        return showParameter;
    }

    /**
     * Same panel rebuild as setFormShow, plus an "index" custom parameter passed to the embedded
     * form.
     */
    public static FormShowParameter setFlexFormShow(Container flexPanel, String flexKey, String formId, int index) {
        FlexPanelAp flex = new FlexPanelAp();
        flex.setKey(flexKey);
        flexPanel.deleteControls(flexKey);
        flexPanel.addControls(Collections.singletonList(flex.createControl()));
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId(formId);
        showParameter.getOpenStyle().setShowType(ShowType.InContainer);
        showParameter.getOpenStyle().setTargetKey(flex.getKey());
        showParameter.setCustomParam("index", index);
        return showParameter;
    }

    /**
     * Passes index and group together as one custom-parameter map, which setCustomParams applies
     * in a single call.
     */
    public static FormShowParameter setFlexFormShowInteRverAnswer( Container flexPanel, String flexKey, String formId, int index, Object group ) {
        FlexPanelAp flex = new FlexPanelAp();
        flex.setKey(flexKey);
        flexPanel.deleteControls(flexKey);
        flexPanel.addControls(Collections.singletonList(flex.createControl()));
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId(formId);
        showParameter.getOpenStyle().setShowType(ShowType.InContainer);
        showParameter.getOpenStyle().setTargetKey(flex.getKey());
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("index", index);
        paramMap.put( "group", group );
        showParameter.setCustomParams(paramMap);
        return showParameter;
    }

    private FormShowUtils(){}
}
