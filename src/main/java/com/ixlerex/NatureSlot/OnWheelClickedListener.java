package com.ixlerex.NatureSlot;

/**
 * Wheel clicked listener interface.
 * <p>If the click is performed on wheel item, then onItemClicked() is called, otherwise
 * the clicked item index should be found from callback onClick(view) method. 
 */
public interface OnWheelClickedListener 
{
    /**
     * Callback method to be invoked when current item clicked
     * @param wheel the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
