package unnamed;

public interface MenuCreator {

    /**
     * Fills the top and bottom menus for the item at the given position.
     */
    void onCreateMenu(MenuPanel topMenu, MenuPanel bottomMenu, int position);
}
