package unnamed;

public interface OnItemChildClickListener extends com.chad.library.adapter.base.listener.OnItemChildClickListener {}
