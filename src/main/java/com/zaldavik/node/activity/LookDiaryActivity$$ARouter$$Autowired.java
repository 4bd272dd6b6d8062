/*
 * Fills LookDiaryActivity's diaryEntityId from the launching intent when ARouter's inject is
 * called on that activity.
 */
package com.zaldavik.node.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LookDiaryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LookDiaryActivity substitute = (LookDiaryActivity)target;
    // Reads the long extra named diaryEntityId; if it is absent, the field keeps its current
    // value, which is 0 for a fresh activity.
    substitute.diaryEntityId = substitute.getIntent().getLongExtra("diaryEntityId", substitute.diaryEntityId);
  }
}
