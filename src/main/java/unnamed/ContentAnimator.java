package unnamed;

/**
 * <p> 动画接口
 */
public interface ContentAnimator {

    /**
     * <p> 进场动画
     */
    void animateContentIn(int duration, int startOffset);

    /**
     * <p> 出场动画
     */
    void animateContentOut(int duration, int startOffset);

}
