/*
 * An abstract frame layout that saves and restores instance state for itself only, so the default
 * dispatch never stores or restores its children's state.
 */
package app.evvofen;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

public abstract class StateFrameLayout extends FrameLayout
{
public StateFrameLayout(Context context, AttributeSet attrs)
{
super(context, attrs);
}

@Override
protected void dispatchRestoreInstanceState(SparseArray container)
{
dispatchThawSelfOnly(container);
}

@Override
protected void dispatchSaveInstanceState(SparseArray container)
{
dispatchFreezeSelfOnly(container);
}
}
