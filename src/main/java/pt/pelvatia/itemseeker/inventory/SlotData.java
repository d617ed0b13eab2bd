package pt.pelvatia.itemseeker.inventory;

/**
 * listIndex is the position in the slot list. slotId is the id the overlay matches against.
 */
public record SlotData(int listIndex, int slotId) {
}
