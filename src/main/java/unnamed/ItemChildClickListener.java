package unnamed;

public interface ItemChildClickListener extends com.chad.library.adapter.base.listener.OnItemChildClickListener {}
