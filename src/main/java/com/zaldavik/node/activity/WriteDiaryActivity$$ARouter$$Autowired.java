/*
 * Injects the routed argument into WriteDiaryActivity: inject casts the target and sets its
 * diaryEntity field from the launching intent's serializable extra keyed diaryEntity, which leaves
 * it null when no such extra was sent.
 */
package com.zaldavik.node.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import app.database.DiaryEntity;

public class WriteDiaryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WriteDiaryActivity substitute = (WriteDiaryActivity)target;
    substitute.diaryEntity = (DiaryEntity)substitute.getIntent().getSerializableExtra("diaryEntity");
  }
}
