package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.R
import app.coroutines.runOnExecutor
import app.databinding.LoginView
import app.model.LoginUser
import app.sync2.AppComponentFactory
import app.users.storedUsers
import databinding.NewLoginFragmentBinding
import threads.Threads

/**
 * The login panel (layout new_login_fragment): the stored users to pick, and for the picked one the
 * login view, where the typed code is looked up among the users' keys. The key of the picked user
 * signs that user in; a key of another user is the wrong account; no key, not authenticated.
 */
class LoginFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = DataBindingUtil.inflate<NewLoginFragmentBinding>(inflater, R.layout.new_login_fragment, container, false).root
        val component = AppComponentFactory.create(requireContext())
        val signedIn = root.findViewById<TextView>(R.id.signed_in)
        val users = storedUsers(component.database())
        fun showSignedIn() {
            signedIn.text = users.find { it.first == component.session().userId() }
                ?.let { getString(R.string.login_signed_in, it.second) } ?: getString(R.string.login_nobody_signed_in)
        }
        showSignedIn()
        val panel = LoginView(null, root.findViewById(R.id.login))
        val list = root.findViewById<LinearLayout>(R.id.users)
        for ((id, name) in users) {
            list.addView(Button(requireContext()).apply {
                text = name
                setOnClickListener {
                    // each pick starts a fresh login, Ready to take a code
                    val model = LoginViewModel(MutableLiveData(LoginUser(name)), LoginState.Ready) { _, input ->
                        runOnExecutor(Threads.instance.database()) {
                            val keys = component.database().userKeyDao()
                            val key = keys.getUserKeyByKey(input.toByteArray())
                            when (key?.userId) {
                                null -> LoginState.NotAuthenticated
                                id -> {
                                    keys.updateLastUse(key.key, component.clock().now())
                                    component.session().signIn(id)
                                    LoginState.Ready
                                }
                                else -> LoginState.WrongAccount
                            }
                        }.also { showSignedIn() }
                    }
                    LoginBinder.instance.bind(panel, viewLifecycleOwner, model)
                    panel.root.visibility = View.VISIBLE
                }
            })
        }
        return root
    }
}
