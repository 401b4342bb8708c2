package unnamed;

public interface OnItemChildClickListener2 extends com.chad.library.adapter.base.listener.OnItemChildClickListener {}
