/*
 * Abstract binding base for the protocol layout; its constructor takes the agree button and
 * protocol text view but keeps neither.
 */
package com.selvavio.zxs.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ProtocolBaseBinding extends ViewDataBinding  {

    protected ProtocolBaseBinding(Object bindingComponent, View root, int localFieldCount
        , Button agree, TextView appProtocol) {
        super( bindingComponent, root, localFieldCount);
    }
}
