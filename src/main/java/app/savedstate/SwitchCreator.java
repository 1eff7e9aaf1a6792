/*
 * Acts as one Parcelable.Creator for many parcelable classes and picks the class to build from the
 * type code given at construction; ChildSavedState uses type 0. Both createFromParcel overloads
 * switch on the same codes, and the one-argument form passes a null class loader. newArray returns
 * an array of the matching class. Codes 0 through 20 each name a class, and any other code falls
 * to the fallback class in all three methods.
 */
package app.savedstate;

import holder.ParcelableHolder;

import android.os.Parcel;
import android.os.Parcelable;

import options.ParcelableRecord;

import query.ParcelableCursor;
import query.ParcelableFilter;

import source.ParcelableSource;

public final class SwitchCreator implements Parcelable.ClassLoaderCreator {

    /**
     * This is the selector for every method, so the three switches must stay aligned: a given code
     * has to yield the same class from createFromParcel and from newArray.
     */
    public final int type;

    public SwitchCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (type) {
            case 0:
                // The superclass constructor consumes the base state first, and the three fields
                // are then read in the order ChildSavedState.writeToParcel wrote them.
                ChildSavedState childSavedState = new ChildSavedState(parcel, classLoader);
                childSavedState.position = parcel.readInt();
                childSavedState.offset = parcel.readInt();
                childSavedState.extraState = parcel.readParcelable(classLoader);
                return childSavedState;
            case 1:
                return new ui.ParcelableState(parcel, classLoader);
            case 2:
                return new items.ParcelableItem(parcel, classLoader);
            case 3:
                return new values.ParcelableValue(parcel, classLoader);
            case 4:
                return new entries.ParcelableEntry(parcel, classLoader);
            case 5:
                return new ParcelableHolder(parcel, classLoader);
            case 6:
                return new options.ParcelableBundle(parcel, classLoader);
            case 7:
                return new ParcelableRecord(parcel, classLoader);
            case 8:
                // Type 8 accepts only a null super state and returns the shared EMPTY_STATE
                // instance instead of a new object, so identity with that instance survives a
                // restore; a non-null super state throws.
                if (parcel.readParcelable(classLoader) == null) {
                    return viewstate.EmptySavedState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            case 9:
                return new bundle.ParcelableConfig(parcel, classLoader);
            case 10:
                return new bundle.ParcelableOptions(parcel, classLoader);
            case 11:
                return new copy.ParcelableSelection(parcel, classLoader);
            case 12:
                return new copy.ParcelableRange(parcel, classLoader);
            case 13:
                return new util.ParcelableCounter(parcel, classLoader);
            case 14:
                // This is the only constructor call in either overload that takes no class loader.
                return new sizing.ParcelableSize(parcel);
            case 15:
                return new exception.ParcelableLocale(parcel, classLoader);
            case 16:
                return new matcher.ParcelableToken(parcel, classLoader);
            case 17:
                return new ParcelableCursor(parcel, classLoader);
            case 18:
                return new ParcelableFilter(parcel, classLoader);
            case 19:
                return new sort.ParcelableSort(parcel, classLoader);
            case 20:
                return new ParcelableSource(parcel, classLoader);
            default:
                // Unknown codes, including negative ones, raise no error and build the fallback
                // class, so a mistyped code shows up as a wrong object rather than an exception.
                return new fallback.ParcelableFallback(parcel, classLoader);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                ChildSavedState childSavedState = new ChildSavedState(parcel, null);
                childSavedState.position = parcel.readInt();
                childSavedState.offset = parcel.readInt();
                childSavedState.extraState = parcel.readParcelable(null);
                return childSavedState;
            case 1:
                return new ui.ParcelableState(parcel, null);
            case 2:
                return new items.ParcelableItem(parcel, null);
            case 3:
                return new values.ParcelableValue(parcel, null);
            case 4:
                return new entries.ParcelableEntry(parcel, null);
            case 5:
                return new ParcelableHolder(parcel, null);
            case 6:
                return new options.ParcelableBundle(parcel, null);
            case 7:
                return new ParcelableRecord(parcel, null);
            case 8:
                if (parcel.readParcelable(null) == null) {
                    return viewstate.EmptySavedState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            case 9:
                return new bundle.ParcelableConfig(parcel, null);
            case 10:
                return new bundle.ParcelableOptions(parcel, null);
            case 11:
                return new copy.ParcelableSelection(parcel, null);
            case 12:
                return new copy.ParcelableRange(parcel, null);
            case 13:
                return new util.ParcelableCounter(parcel, null);
            case 14:
                return new sizing.ParcelableSize(parcel);
            case 15:
                return new exception.ParcelableLocale(parcel, null);
            case 16:
                return new matcher.ParcelableToken(parcel, null);
            case 17:
                return new ParcelableCursor(parcel, null);
            case 18:
                return new ParcelableFilter(parcel, null);
            case 19:
                return new sort.ParcelableSort(parcel, null);
            case 20:
                return new ParcelableSource(parcel, null);
            default:
                return new fallback.ParcelableFallback(parcel, null);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new ChildSavedState[size];
            case 1:
                return new ui.ParcelableState[size];
            case 2:
                return new items.ParcelableItem[size];
            case 3:
                return new values.ParcelableValue[size];
            case 4:
                return new entries.ParcelableEntry[size];
            case 5:
                return new ParcelableHolder[size];
            case 6:
                return new options.ParcelableBundle[size];
            case 7:
                return new ParcelableRecord[size];
            case 8:
                // The array type for code 8 is the empty state class, although createFromParcel
                // only ever returns its shared instance.
                return new viewstate.EmptySavedState[size];
            case 9:
                return new bundle.ParcelableConfig[size];
            case 10:
                return new bundle.ParcelableOptions[size];
            case 11:
                return new copy.ParcelableSelection[size];
            case 12:
                return new copy.ParcelableRange[size];
            case 13:
                return new util.ParcelableCounter[size];
            case 14:
                return new sizing.ParcelableSize[size];
            case 15:
                return new exception.ParcelableLocale[size];
            case 16:
                return new matcher.ParcelableToken[size];
            case 17:
                return new ParcelableCursor[size];
            case 18:
                return new ParcelableFilter[size];
            case 19:
                return new sort.ParcelableSort[size];
            case 20:
                return new ParcelableSource[size];
            default:
                return new fallback.ParcelableFallback[size];
        }
    }
}
