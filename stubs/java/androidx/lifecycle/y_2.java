// Stand-in for androidx.lifecycle.MutableLiveData (obfuscated): h sets the value and tells the observers.
package androidx.lifecycle;

import java.util.ArrayList;

public class y_2 {
    final ArrayList<Observer> observers = new ArrayList<>();
    Object value;

    public void h(Object value) {
        this.value = value;
        for (Observer o : new ArrayList<>(observers)) {
            o.onChanged(value);
        }
    }

    public Object getValue() {
        return value;
    }

    public void observeForever(Observer observer) {
        observers.add(observer);
    }
}
