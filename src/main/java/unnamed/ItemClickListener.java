package unnamed;

public interface ItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {}
