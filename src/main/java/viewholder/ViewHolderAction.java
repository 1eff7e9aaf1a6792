package viewholder;

/** An action on a view holder, run through its owner. */
public final class ViewHolderAction {
    public final ViewHolderOwner owner;

    public ViewHolderAction(ViewHolderOwner owner) {
        this.owner = owner;
    }
}
