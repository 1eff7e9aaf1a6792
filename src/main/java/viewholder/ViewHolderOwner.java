package viewholder;

/** Updates a view holder's position with the reason for the change. */
public interface ViewHolderOwner {
    void update(int position, int reason);
}
