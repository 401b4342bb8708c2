package unnamed;

public interface OnAdapterItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {}
