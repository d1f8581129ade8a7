/*
 * Same offset animation as ChangePosition, but the path follows an ArcMotion curve.
 */
package com.norrazo.xiaoyoubrowser.transition;

import android.transition.ArcMotion;

// 返回时的位移: 同 ChangePosition, 沿弧线
public class ShareElemReturnChangePosition extends ChangePosition {

    public ShareElemReturnChangePosition() {
        setPathMotion(new ArcMotion());
    }
}
