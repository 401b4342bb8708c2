package unnamed;

public interface ItemMenuClickListener extends com.yanzhenjie.recyclerview.OnItemMenuClickListener {}
